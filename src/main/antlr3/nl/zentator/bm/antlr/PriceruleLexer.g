// Lexer for price-rule expressions (e.g. "> 100 and <= 200", "1ju OR 2ma"), feeding the committed PriceruleParser.
lexer grammar PriceruleLexer;

// ANTLR 3 numbers lexer tokens alphabetically; import the parser's numbers (AND=4 ... WHITESPACE=13)
// from src/main/antlr3/imports/PriceruleParser.tokens instead.
options { tokenVocab = PriceruleParser; }

@header {package nl.zentator.bm.antlr;}

@members {
    @Override
    public void reportError(RecognitionException e) {
        throw new LexerException(e, getErrorHeader(e), getErrorMessage(e, getTokenNames()));
    }
}

AND          : ('A'|'a') ('N'|'n') ('D'|'d') | '&&' ;
OR           : ('O'|'o') ('R'|'r') | '||' ;
LESS         : '<' ;
LESSEQUAL    : '<=' ;
EQUAL        : '=' '='? ;
NOTEQUAL     : '!=' | '<>' ;
GREATEREQUAL : '>=' ;
GREATER      : '>' ;
ID           : ('a'..'z' | 'A'..'Z' | '0'..'9' | '_')+ ;
WHITESPACE   : (' ' | '\t' | '\r' | '\n')+ { skip(); } ;
