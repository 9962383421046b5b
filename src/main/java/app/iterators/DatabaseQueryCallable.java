/*
 * Queries the measurement database for one id, key and origin, choosing entries or properties by
 * type; each case makes the core ready and checks the database before the select.
 */
package app.iterators;

import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
    public final String id;
    public final String key;
    public final String origin;
    public final AppHolder owner;
    public final int type;

    public DatabaseQueryCallable(AppHolder owner,String id, String key, String origin, int type) {
        this.type = type;
        this.id = id;
        this.key = key;
        this.origin = origin;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Types 0 and 2 both select entries; 1 and every other value, negatives included, select
        // properties.
        switch(type){
            case 0:


                // Locals declared in this case stay in scope for the whole switch, which is why
                // later cases assign them without redeclaring.
                AppHolder owner = this.owner;
                AppMeasurementCore appMeasurementCore = owner.core;
                // In every case ensureReady runs before the database field is read, and
                // requireInitialized checks that database before the query.
                appMeasurementCore.ensureReady();
                DatabaseHelper database = appMeasurementCore.database;
                AppMeasurementCore.requireInitialized(database);
                return database.selectEntries(id, key, origin);


            case 1:
                owner = this.owner;
                appMeasurementCore = owner.core;
                appMeasurementCore.ensureReady();
                database = appMeasurementCore.database;
                AppMeasurementCore.requireInitialized(database);
                return database.selectProperties(id, key, origin);

            case 2:
                owner = this.owner;
                appMeasurementCore = owner.core;
                appMeasurementCore.ensureReady();
                database = appMeasurementCore.database;
                AppMeasurementCore.requireInitialized(database);
                return database.selectEntries(id, key, origin);

            default:
                owner = this.owner;
                appMeasurementCore = owner.core;
                appMeasurementCore.ensureReady();
                database = appMeasurementCore.database;
                AppMeasurementCore.requireInitialized(database);
                return database.selectProperties(id, key, origin);
        }
    }
}
