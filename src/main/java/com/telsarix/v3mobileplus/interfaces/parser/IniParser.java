package com.telsarix.v3mobileplus.interfaces.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/** Reads an INI file: [section] headers, key=value lines, ';' or '#' comments. */
public class IniParser {
    private final Map<String, Map<String, String>> sections = new HashMap<>();

    public void load(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        Map<String, String> current = sections.computeIfAbsent("", k -> new HashMap<>());
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[") && line.endsWith("]")) {
                current = sections.computeIfAbsent(line.substring(1, line.length() - 1).trim(), k -> new HashMap<>());
            } else {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    current.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
    }

    public String getProperty(String section, String key) {
        Map<String, String> values = sections.get(section);
        return values == null ? null : values.get(key);
    }
}
