package components

/** Firebase's ComponentFactory. */
typealias RegistrarFactory = com.google.firebase.components.ComponentFactory<Any?>
