package listener

/** Click listener of a MaterialProgressButton (setOnProgressButtonClickListener). */
interface ProgressButtonClickListener
