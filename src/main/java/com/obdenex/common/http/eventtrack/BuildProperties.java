/*
 * Loads key/value pairs once from the build.prop file in the system root directory and answers
 * lookups by delegating to the loaded Properties. The file is read on the first getInstance call,
 * and later calls reuse that object, so the values reflect the file as it was at first load.
 */
package com.obdenex.common.http.eventtrack;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {

    private Properties properties = new Properties();
    private static BuildProperties instance;

    /**
     * If the file can't be opened or parsed, the IOException reaches getInstance and instance
     * stays null, so a later call tries again. The finally block closes the stream even when load
     * fails.
     */
    private BuildProperties() throws IOException {
        FileInputStream in = new FileInputStream(
                new File(Environment.getRootDirectory(), "build.prop"));
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildProperties getInstance() throws IOException {
        if (instance == null) {
            instance = new BuildProperties();
        }
        return instance;
    }


    public boolean hasKey(Object key) {
        return properties.containsKey(key);
    }

    public boolean hasValue(Object value) {
        return properties.containsValue(value);
    }

    public Set<Map.Entry<Object, Object>> entries() {
        return properties.entrySet();
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    public String getPropertyOrDefault(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public Set keySet() {
        return properties.keySet();
    }

    public Enumeration keyEnumeration() {
        return properties.keys();
    }

    public int size() {
        return properties.size();
    }

    public Collection values() {
        return properties.values();
    }
}
