package app.params

/** The arguments a ViewModelParams hands to the view model it asks for. */
interface ViewModelArgs
