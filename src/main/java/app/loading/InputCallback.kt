/*
 * Adds to ActionSheet a callback that receives text as a String.
 */
package app.loading

interface InputCallback : ActionSheet {
    fun onInput(v: String)
}
