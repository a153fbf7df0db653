package common

/**
 * The type converters of the complaint database (Room builds one per DAO). Uri columns are
 * converted inline by the adapters and DAOs, so it has no members of its own.
 */
class ComposeRuntimeErrors
