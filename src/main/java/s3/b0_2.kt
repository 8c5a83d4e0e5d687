/*
 * Enumerates three HTTP request methods: GET, POST and DELETE.
 */
package s3

enum class b0_2 {
    GET, POST, DELETE
}
