/*
 * Sends each log line to every printer in the array, in array order; printers must be set before
 * the first println.
 */
package unnamed;

public class PrinterGroup implements LogPrinter {

    public LogPrinter[] printers;

    public PrinterGroup() {
    }

    @Override
    public void println(int level, String tag, String msg) {
        for (LogPrinter printer : printers) {
            printer.println(level, tag, msg);
        }
    }
}
