package components

/** Firebase's ComponentContainer. */
typealias ComponentLookup = com.google.firebase.components.ComponentContainer
