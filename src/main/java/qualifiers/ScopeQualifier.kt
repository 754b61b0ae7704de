package qualifiers

/** Koin's Qualifier. */
typealias ScopeQualifier = org.koin.core.qualifier.Qualifier
