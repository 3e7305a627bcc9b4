package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * Distribution info reply; no member is read.
 */
public class Distribution {
}
