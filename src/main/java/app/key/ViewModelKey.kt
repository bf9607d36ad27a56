package app.key

/** Which view model factory a ViewModelParams asks for. */
interface ViewModelKey
