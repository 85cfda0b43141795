/*
 * Stores string configuration values in a two-level map, keyed first by group and then by
 * parameter name. addParam creates a group on first use, while getParamValue and removeParam read
 * without creating one. removeParam drops a group once its last parameter is gone, so groups never
 * holds an empty map. All three lock the instance, and validateKeys rejects a null group or name
 * before any map is touched.
 */
package ru.lorvimex.tds.sdk.service;

import api.ConfigParameterStore;
import api.InvalidInputException;

import java.util.HashMap;
import java.util.Map;

public final class ConfigParameters implements ConfigParameterStore {
    public final Map<String, Map<String, String>> groups = new HashMap();

    /**
     * With create false a missing group yields null; with create true an empty map is stored and
     * returned. It takes no lock itself, and the shown callers reach it from inside their
     * synchronized methods.
     */
    public final Map<String, String> findGroup(String group, boolean create) {
        if (this.groups.containsKey(group)) {
            return this.groups.get(group);
        }
        if (!create) {
            return null;
        }
        HashMap map = new HashMap();
        this.groups.put(group, map);
        return map;
    }

    public final void validateKeys(String group, String name) {
        if (group == null) {
            throw new InvalidInputException("Group can not be null", 0);
        }
        if (name == null) {
            throw new InvalidInputException("Parameter name can not be null", 0);
        }
    }

    @Override
    public synchronized void addParam(String group, String name, String value) {
        validateKeys(group, name);
        if (value == null) {
            throw new InvalidInputException("Parameter value can not be null", 0);
        }
        findGroup(group, true).put(name, value);
    }

    @Override
    public synchronized String getParamValue(String group, String name) {
        validateKeys(group, name);
        Map<String, String> findGroup = findGroup(group, false);
        if (findGroup != null) {
            return findGroup.get(name);
        }
        return null;
    }

    public synchronized String removeParam(String group, String name) {
        validateKeys(group, name);
        Map<String, String> findGroup = findGroup(group, false);
        if (findGroup == null) {
            return null;
        }
        String remove = findGroup.remove(name);
        if (findGroup.size() == 0) {
            this.groups.remove(group);
        }
        return remove;
    }
}
