/*
 * Since equals is not overridden, two Symbols are equal only when they are the same object;
 * Symbol("X") prints <X>.
 */
package app.config;

/**
 * Marker value that prints as its name in angle brackets.
 */
public final class Symbol {
    private final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
