/*
 * Holds the fields of an app update record as plain strings, each read and written only through a
 * matching getter and setter, with no checks or conversion.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class AppUpdate {
    /**
     * These fields have no access modifier, so other classes in this package can read or change
     * them without the setters.
     */
    String UPDATE_TYPE;
    String FILE_PATH;
    String VERSION_NUMBER;
    String CTTIME;
    String NOTE;

    public String getUPDATE_TYPE() {
        return UPDATE_TYPE;
    }

    public void setUPDATE_TYPE(String UPDATE_TYPE) {
        this.UPDATE_TYPE = UPDATE_TYPE;
    }

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }

    public String getVERSION_NUMBER() {
        return VERSION_NUMBER;
    }

    public void setVERSION_NUMBER(String VERSION_NUMBER) {
        this.VERSION_NUMBER = VERSION_NUMBER;
    }

    public String getCTTIME() {
        return CTTIME;
    }

    public void setCTTIME(String CTTIME) {
        this.CTTIME = CTTIME;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    /**
     * VERSION is kept apart from VERSION_NUMBER. Neither is parsed here, so any version comparison
     * must happen in the caller.
     */
    String VERSION;
}
