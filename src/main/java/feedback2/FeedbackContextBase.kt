/*
 * EncryptedApiRequest subclass holding a Context; ContextResponseMapper calls its decrypt.
 */
package feedback2

import android.content.Context
import app.network2.EncryptedApiRequest

class FeedbackContextBase(val context: Context) : EncryptedApiRequest()
