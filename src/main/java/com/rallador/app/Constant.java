/*
 * Shared constants: the local database file name and the address of the free-apps JSON catalog.
 */
package com.rallador.app;

class Constant {
    public final static String DB_NAME="Islamic Hadees in Hindi.db";
    public static final String Free_Apps_Urls = "https://apps-catalog.example/catalog/apps.json";
}
