/*
 * Concrete BaseApiRequest subclass that declares no members of its own.
 */
package app.network5

import app.network2.BaseApiRequest

class ResponseAdapter : BaseApiRequest()
