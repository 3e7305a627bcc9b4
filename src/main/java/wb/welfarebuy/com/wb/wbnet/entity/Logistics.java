/*
 * Describes one express tracking record: a company name, a tracking number, a state and the
 * tracking steps held as JSON text.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * Express tracking; ISREADDB is JSON text holding a LogisticsDetail array.
 */
public class Logistics {
    private String COMNAME;
    private String NUCODE;
    /**
     * The steps are kept as raw text, not as a list, so a caller must parse this string itself. It
     * is null when absent.
     */
    private String ISREADDB;
    private String STATE;

    public String getCOMNAME() {
        return COMNAME;
    }

    public String getNUCODE() {
        return NUCODE;
    }

    public String getISREADDB() {
        return ISREADDB;
    }

    public String getSTATE() {
        return STATE;
    }

    /**
     * A static nested class that no field of Logistics refers to. It exists only as the target
     * type when that text is parsed.
     */
    public static class LogisticsDetail {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}
