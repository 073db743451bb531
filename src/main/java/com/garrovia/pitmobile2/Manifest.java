package com.garrovia.pitmobile2;

/**
 * Contains declaration of permission MAPS_RECEIVE.
 */
 public final class Manifest {
    /**
     * The full permission name, prefixed with the application package.
     */
    public static final class permission {
        public static final String MAPS_RECEIVE="com.garrovia.pitmobile2.permission.MAPS_RECEIVE";
    }
}
