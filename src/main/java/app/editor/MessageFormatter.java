/*
 * Formats a log message by replacing each "{}" in its pattern with the next parameter, in order. A
 * trailing Throwable parameter may instead be rendered as a stack trace after the text. A
 * backslash before "{}" prints the braces literally, and a doubled backslash prints one backslash
 * followed by the parameter. The result is appended to the caller's StringBuilder.
 */
package app.editor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public class MessageFormatter implements LogFormatter {

    private static final int BUF_CAPACITY = 50;

    @Override
    public void format(LogMessage message, StringBuilder sbuf) {

        String pattern = message.getMessage();
        Object[] arguments = message.getParameters();

        Throwable throwableCandidate = null;
        // Only the last parameter can be the exception, and only when it is a Throwable.
        if (arguments != null && arguments.length != 0) {
            Object lastEntry = arguments[arguments.length - 1];
            if (lastEntry instanceof Throwable) {
                throwableCandidate = (Throwable) lastEntry;
            }
        }

        FormattedMessage ft = arrayFormat(pattern, arguments, throwableCandidate);

        String formattedMessage = ft.message;
        Throwable throwable = ft.throwable;

        // The trace is printed in full into an in-memory writer and joined to the text after one
        // space.
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter(100);
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            printWriter.close();
            stringWriter.flush();
            formattedMessage = formattedMessage + " " + stringWriter.toString();
        }

        sbuf.append(formattedMessage);
    }

    private static FormattedMessage arrayFormat(
            String messagePattern, Object[] argArray, Throwable throwable) {
        // A null pattern gives a null message, which later appears as the text "null".
        if (messagePattern == null) {
            return new FormattedMessage(null, argArray, throwable);
        }
        // With no parameters the pattern is returned as is, and no exception can be attached.
        if (argArray == null) {
            return new FormattedMessage(messagePattern, null, null);
        }

        int i = 0;
        StringBuilder sbuf = new StringBuilder(messagePattern.length() + BUF_CAPACITY);

        int j = 0;
        for (; i < argArray.length; i++) {
            int index = messagePattern.indexOf("{}", j);
            // Example: pattern "err" with parameters [ex] has no placeholder and returns at once
            // with ex kept, so the trace is appended. Pattern "err {}" with [ex] instead consumes
            // ex as a value.
            if (index == -1) {
                //No more variables
                if (j == 0) { //this is a simple string
                    return new FormattedMessage(messagePattern, argArray, throwable);
                } else {
                    //add the tail string which contains no variables and return the result.
                    sbuf.append(messagePattern.substring(j, messagePattern.length()));
                    return new FormattedMessage(sbuf.toString(), argArray, throwable);
                }
            }

            // Example: with a\{} and x, the result is a{} and x is still unused. With a\\{} and x,
            // the result is a\x.
            boolean isEscaped = index > 0
                    && messagePattern.charAt(index - 1) == '\\';

            if (isEscaped) {
                boolean isDoubleEscaped = index >= 2
                        && messagePattern.charAt(index - 2) == '\\';
                if (!isDoubleEscaped) {
                    // the delimiter is escaped: print it literally
                    // without consuming an argument
                    i--;
                    sbuf.append(messagePattern.substring(j, index - 1));
                    sbuf.append('{');
                    // Skips only the '{'. The '}' stays in the pattern and is copied with the
                    // following text.
                    j = index + 1;
                } else {
                    // the escape character is itself escaped,
                    // thus the delimiter is formatted
                    sbuf.append(messagePattern.substring(j, index - 1));
                    CommonUtils.appendParameter(sbuf, argArray[i], new HashMap<>());
                    j = index + 2;
                }
            } else {
                // format the argument
                sbuf.append(messagePattern.substring(j, index));
                CommonUtils.appendParameter(sbuf, argArray[i], new HashMap<>());
                j = index + 2;
            }
        }
        // append the characters following the last {} pair.
        sbuf.append(messagePattern.substring(j, messagePattern.length()));
        if (i < argArray.length - 1) {
            return new FormattedMessage(sbuf.toString(), argArray, throwable);
        } else {
            // Leaving the loop means every parameter, a trailing Throwable included, filled a
            // placeholder, so no separate trace is added.
            return new FormattedMessage(sbuf.toString(), argArray, null);
        }
    }
}
