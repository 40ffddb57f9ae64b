// Stand-in for Google Translate's com.google.api.translate.Language, written for this project: the languages the code names.
package com.google.api.translate;

public enum Language {
    DUTCH("nl"), ENGLISH("en"), GERMAN("de");

    private final String iCode;

    Language(String code) {
        iCode = code;
    }

    @Override
    public String toString() {
        return iCode;
    }
}
