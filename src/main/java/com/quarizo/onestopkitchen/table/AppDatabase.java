/*
 * Declares the Room database for stored card details; its one abstract accessor hands out the
 * CreditCardDao.
 */
package com.quarizo.onestopkitchen.table;

import androidx.room.RoomDatabase;

import com.quarizo.onestopkitchen.model.creditcarddao.CreditCardDao;

/**
 * @ des AppDatabase for storing credit card details in sqlite
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract CreditCardDao creditCardDao();
}
