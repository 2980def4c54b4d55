package app.ignorelist

/** One row of ignore_risk: a package whose risks the user chose to ignore. */
class IgnoreRiskEntity(@JvmField val packageName: String)
