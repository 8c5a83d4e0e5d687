package photo.picker

import app.functional.Function1

/** Told when the device's images change, with the observer's selfChange flag. */
fun interface MediaChangeAction : Function1<Boolean, Unit>
