package it.ixrarex.eLisa.util;

public class Logger {
    // template unico di logging
    public static void log(String message) {
        System.out.println(message);
    }

    // logging dei comandi sql
    public static String logSql(String sql) {
        // Returns the sql unchanged so it can wrap a query string inline.
        log(sql);
        return sql;
    }
}
