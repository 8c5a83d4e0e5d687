/*
 * Holds public mutable string fields for one result record, with version starting as "2".
 */
package auth2;

public final class AuthResult {

    public String message;

    public String secret;

    public String phone;

    public String operatorType;

    public String signature;

    public String token;

    public String timestamp;

    public String extra;

    public String version = "2";

}
