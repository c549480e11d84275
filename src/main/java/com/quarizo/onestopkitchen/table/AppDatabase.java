package com.quarizo.onestopkitchen.table;

import unnamed.RoomDatabase;

/**
 * @ des AppDatabase for storing credit card details in sqlite
 */
public abstract class AppDatabase extends RoomDatabase {
}
