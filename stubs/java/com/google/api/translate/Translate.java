// Stand-in for Google Translate's com.google.api.translate.Translate, written for this project. Google Translate
// cannot be reached here: the text comes back unchanged, marked with the target language ("[nl] text").
package com.google.api.translate;

public final class Translate {
    private static volatile String cHttpReferrer;

    private Translate() {
    }

    public static void setHttpReferrer(String referrer) {
        cHttpReferrer = referrer;
    }

    public static String execute(String text, Language from, Language to) {
        if (text == null || from == to) {
            return text;
        }
        return "[" + to + "] " + text;
    }
}
