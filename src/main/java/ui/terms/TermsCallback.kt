/*
 * Reports which terms-dialog button the user pressed: agree or disagree.
 */
package ui.terms

interface TermsCallback {
    fun onDisagree()
    fun onAgree()
}
