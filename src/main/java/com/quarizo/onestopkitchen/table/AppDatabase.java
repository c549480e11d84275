package com.quarizo.onestopkitchen.table;

import androidx.room.RoomDatabase;

/**
 * @ des AppDatabase for storing credit card details in sqlite
 */
public abstract class AppDatabase extends RoomDatabase {
}
