/*
 * Instantiable BaseApiRequest subclass that adds no members of its own.
 */
package feedback2

import app.network2.BaseApiRequest

class DefaultFeedbackApi : BaseApiRequest()
