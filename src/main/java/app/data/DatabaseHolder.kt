/*
 * Builds one Room database when constructed and exposes it as a property.
 */
package app.data

import androidx.room.Room
import android.app.Application
import gov.dorlelor.doitt.ThreeOneOne.database._Database

class DatabaseHolder(appContext: Application) {
    val database: _Database

    init {
        val databaseBuilder = Room.databaseBuilder(
                appContext,
                _Database::class.java,
                "sr-database"
        )

        // Without a matching migration, a schema version change drops and recreates the tables,
        // losing stored rows.
        databaseBuilder.fallbackToDestructiveMigration()

        database = databaseBuilder.build()
    }
}
