/*
 * Parses price rule conditions while turning them into a JavaScript boolean expression over one
 * variable, and collects each operand in order. expr reads cond (logoper cond)*, and each rule
 * appends its piece to iExpressionInJavascript as it matches. cond writes the variable name, oper
 * and logoper add operators, and value adds the operand and records it in iValues. Set the
 * variable name and string mode before calling expr, because they are read during parsing. The
 * text and the list only grow, so a parser used twice appends the second result to the first.
 */
package nl.zentator.bm.antlr;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

public class PriceruleParser extends Parser {

    /**
     * Each index matches the token type constant below, for example tokenNames[12] is "ID" and ID
     * is 12, so error messages can name tokens by type.
     */
    public static final String[] tokenNames = new String[] { "<invalid>", "<EOR>", "<DOWN>", "<UP>", "AND", "OR", "LESS", "LESSEQUAL", "EQUAL", "NOTEQUAL", "GREATEREQUAL", "GREATER", "ID", "WHITESPACE" };

    public static final int EOF = -1;

    public static final int AND = 4;

    public static final int OR = 5;

    public static final int LESS = 6;

    public static final int LESSEQUAL = 7;

    public static final int EQUAL = 8;

    public static final int NOTEQUAL = 9;

    public static final int GREATEREQUAL = 10;

    public static final int GREATER = 11;

    public static final int ID = 12;

    public static final int WHITESPACE = 13;

    public PriceruleParser(TokenStream input) {
        // A fresh shared state gives this parser its own follow stack and error counters.
        this(input, new RecognizerSharedState());
    }

    public PriceruleParser(TokenStream input, RecognizerSharedState state) {
        super(input, state);
    }

    /**
     * ANTLR's error reporting uses these names to print tokens by type.
     */
    public String[] getTokenNames() {
        return PriceruleParser.tokenNames;
    }

    public String getGrammarFileName() {
        return "nl\\reinders\\bm\\antlr\\Pricerule.g";
    }

    public void setVariableName(String value) {
        iVariableName = value;
    }

    public String getVariableName() {
        return iVariableName;
    }

    /**
     * Left operand of every condition, "x" unless set before parsing.
     */
    private String iVariableName = "x";

    public void setIsString(boolean value) {
        iIsString = value;
    }

    public boolean getIsString() {
        return iIsString;
    }

    /**
     * When true, value wraps each operand in double quotes so the comparison is against a string
     * literal.
     */
    private boolean iIsString = false;

    public String getExpressionInJavascript() {
        return iExpressionInJavascript;
    }

    /**
     * Starts empty and is never reset, so each rule only appends to it.
     */
    private String iExpressionInJavascript = "";

    public List<String> getValues() {
        return iValues;
    }

    /**
     * getValues returns this list itself, so callers see later additions and can change it.
     */
    private List<String> iValues = new ArrayList<String>();

    // $ANTLR start "expr"
    // expr : cond ( logoper cond )* ;
    public final void expr() throws RecognitionException {
        try {
            {
                // pushFollow records what may follow cond so recovery inside it can resynchronise,
                // and _fsp-- pops it afterwards. Every rule call here uses this push, call, pop
                // pattern.
                pushFollow(PriceruleParser.FOLLOW_cond_in_expr120);
                cond();
                state._fsp--;
                // ( logoper cond )*
                loop1: do {
                    // One token of lookahead controls the loop: AND or OR continues with another
                    // condition, and any other token ends expr without being consumed. Input after
                    // the last condition that does not start with AND or OR is therefore never
                    // read.
                    int alt1 = 2;
                    int LA1_0 = input.LA(1);
                    if ((LA1_0 == PriceruleParser.AND || LA1_0 == PriceruleParser.OR)) {
                        alt1 = 1;
                    }

                    switch (alt1) {
                    case 1:
                    // logoper cond
                    {
                        pushFollow(PriceruleParser.FOLLOW_logoper_in_expr124);
                        logoper();
                        state._fsp--;

                        pushFollow(PriceruleParser.FOLLOW_cond_in_expr126);
                        cond();
                        state._fsp--;

                    }
                        break;

                    default:
                        break loop1;
                    }
                } while (true);

            }

        }
        catch (RecognitionException re) {
            // The error is reported and the parser skips ahead by its follow sets; expr still
            // returns normally, so the JavaScript built so far may be partial and the caller gets
            // no exception.
            reportError(re);
            recover(input, re);
        }
        return;
    }

    // $ANTLR end "expr"

    // $ANTLR start "cond"
    // cond : ( value | oper value );
    public final void cond() throws RecognitionException {
        try {
            // An ID starts a bare value, which means equality, while a comparison token starts
            // oper value. The range test uses the consecutive types LESSEQUAL 7 to GREATER 11, so
            // together with LESS it covers all six operators.
            int alt2 = 2;
            int LA2_0 = input.LA(1);
            if ((LA2_0 == PriceruleParser.ID)) {
                alt2 = 1;
            }
            else if ((LA2_0 == PriceruleParser.LESS || (LA2_0 >= PriceruleParser.LESSEQUAL && LA2_0 <= PriceruleParser.GREATER))) {
                alt2 = 2;
            }
            else {
                // Any other token has no alternative; the catch below reports it and recovers
                // instead of passing it to the caller.
                NoViableAltException nvae = new NoViableAltException("", 2, 0, input);

                throw nvae;
            }

            switch (alt2) {
            case 1:
            // value
            {
                // The variable and " == " are written first and value adds the operand, so input a
                // with variable x gives x == a.
                iExpressionInJavascript += getVariableName() + " == ";

                pushFollow(PriceruleParser.FOLLOW_value_in_cond140);
                value();
                state._fsp--;

            }
                break;
            case 2:
            // oper value
            {
                // Only the variable name is written here; oper adds the spaced operator and value
                // the operand, so tokens NOTEQUAL b give x != b.
                iExpressionInJavascript += getVariableName();

                pushFollow(PriceruleParser.FOLLOW_oper_in_cond153);
                oper();
                state._fsp--;

                pushFollow(PriceruleParser.FOLLOW_value_in_cond155);
                value();
                state._fsp--;

            }
                break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        return;
    }

    // $ANTLR end "cond"

    public static class oper_return extends ParserRuleReturnScope {
    };

    // $ANTLR start "oper"
    // oper : ( LESS | LESSEQUAL | EQUAL | NOTEQUAL | GREATEREQUAL | GREATER ) ;
    public final PriceruleParser.oper_return oper() throws RecognitionException {
        PriceruleParser.oper_return retval = new PriceruleParser.oper_return();
        // The first token is remembered so a matched operator's source text can be copied from the
        // input.
        retval.start = input.LT(1);

        try {
            {
                // The initial value is always replaced by the switch, or an exception is thrown.
                int alt3 = 6;
                switch (input.LA(1)) {
                case LESS:
                    alt3 = 1;
                    break;
                case LESSEQUAL:
                    alt3 = 2;
                    break;
                case EQUAL:
                    alt3 = 3;
                    break;
                case NOTEQUAL:
                    alt3 = 4;
                    break;
                case GREATEREQUAL:
                    alt3 = 5;
                    break;
                case GREATER:
                    alt3 = 6;
                    break;
                default:
                    NoViableAltException nvae = new NoViableAltException("", 3, 0, input);

                    throw nvae;
                }

                switch (alt3) {
                case 1:
                // LESS
                {
                    match(input, LESS, PriceruleParser.FOLLOW_LESS_in_oper172);

                    // For LESS, LESSEQUAL, GREATEREQUAL and GREATER the emitted operator is the
                    // matched token's own input text between spaces, since the range runs from
                    // retval.start to the last consumed token, which is that single operator.
                    iExpressionInJavascript += " " + input.toString(retval.start, input.LT(-1)) + " ";
                }
                    break;
                case 2:
                // LESSEQUAL
                {
                    match(input, LESSEQUAL, PriceruleParser.FOLLOW_LESSEQUAL_in_oper195);

                    iExpressionInJavascript += " " + input.toString(retval.start, input.LT(-1)) + " ";
                }
                    break;
                case 3:
                // EQUAL
                {
                    match(input, EQUAL, PriceruleParser.FOLLOW_EQUAL_in_oper213);

                    // EQUAL and NOTEQUAL write fixed JavaScript operators whatever their source
                    // text was.
                    iExpressionInJavascript += " == ";
                }
                    break;
                case 4:
                // NOTEQUAL
                {
                    match(input, NOTEQUAL, PriceruleParser.FOLLOW_NOTEQUAL_in_oper235);

                    iExpressionInJavascript += " != ";
                }
                    break;
                case 5:
                // GREATEREQUAL
                {
                    match(input, GREATEREQUAL, PriceruleParser.FOLLOW_GREATEREQUAL_in_oper254);

                    iExpressionInJavascript += " " + input.toString(retval.start, input.LT(-1)) + " ";
                }
                    break;
                case 6:
                // GREATER
                {
                    match(input, GREATER, PriceruleParser.FOLLOW_GREATER_in_oper269);

                    iExpressionInJavascript += " " + input.toString(retval.start, input.LT(-1)) + " ";
                }
                    break;

                }

            }

            // Skipped when an error is caught, so stop stays unset in that case.
            retval.stop = input.LT(-1);

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        return retval;
    }

    // $ANTLR end "oper"

    // $ANTLR start "logoper"
    // logoper : ( AND | OR ) ;
    public final void logoper() throws RecognitionException {
        try {
            {
                // The same one-token lookahead as in cond chooses between the two connectives.
                int alt4 = 2;
                int LA4_0 = input.LA(1);
                if ((LA4_0 == PriceruleParser.AND)) {
                    alt4 = 1;
                }
                else if ((LA4_0 == PriceruleParser.OR)) {
                    alt4 = 2;
                }
                else {
                    NoViableAltException nvae = new NoViableAltException("", 4, 0, input);

                    throw nvae;
                }

                switch (alt4) {
                case 1:
                // AND
                {
                    match(input, AND, PriceruleParser.FOLLOW_AND_in_logoper297);

                    // Connectives are padded with spaces, so a OR NOTEQUAL b with variable x
                    // yields x == a || x != b.
                    iExpressionInJavascript += " && ";
                }
                    break;
                case 2:
                // OR
                {
                    match(input, OR, PriceruleParser.FOLLOW_OR_in_logoper313);

                    iExpressionInJavascript += " || ";
                }
                    break;

                }

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        return;
    }

    // $ANTLR end "logoper"

    // $ANTLR start "value"
    // value : ID ;
    public final void value() throws RecognitionException {
        Token ID1 = null;

        try {
            {
                // match consumes the ID and returns its token, whose text is the operand.
                ID1 = (Token) match(input, ID, PriceruleParser.FOLLOW_ID_in_value336);

                // Quotes are added only in string mode, so ID abc gives "abc" with
                // setIsString(true) and abc otherwise.
                iExpressionInJavascript += (iIsString ? "\"" : "") + (ID1 != null ? ID1.getText() : null) + (iIsString ? "\"" : "");
                // The unquoted text is stored in parse order with duplicates kept, one entry per
                // value.
                iValues.add((ID1 != null ? ID1.getText() : null));
            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        return;
    }

    // $ANTLR end "value"

    public static final BitSet FOLLOW_cond_in_expr120 = new BitSet(new long[] { 0x0000000000000032L });

    /**
     * Follow sets given to pushFollow and match are used only by ANTLR's error recovery to choose
     * where to resynchronise, and do not change the JavaScript produced.
     */
    public static final BitSet FOLLOW_logoper_in_expr124 = new BitSet(new long[] { 0x0000000000001FC0L });

    public static final BitSet FOLLOW_cond_in_expr126 = new BitSet(new long[] { 0x0000000000000032L });

    public static final BitSet FOLLOW_value_in_cond140 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_oper_in_cond153 = new BitSet(new long[] { 0x0000000000001000L });

    public static final BitSet FOLLOW_value_in_cond155 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_LESS_in_oper172 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_LESSEQUAL_in_oper195 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_EQUAL_in_oper213 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_NOTEQUAL_in_oper235 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_GREATEREQUAL_in_oper254 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_GREATER_in_oper269 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_AND_in_logoper297 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_OR_in_logoper313 = new BitSet(new long[] { 0x0000000000000002L });

    public static final BitSet FOLLOW_ID_in_value336 = new BitSet(new long[] { 0x0000000000000002L });
}
