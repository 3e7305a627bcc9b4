/*
 * One search history row. id is the local key that SearchDao writes after an insert and is null
 * before it. name and num map to the NAME and NUM columns. num is a primitive int, so it defaults
 * to 0 and is always stored.
 */
package wb.welfarebuy.com.wb.wbnet.entity.user;

/**
 * A search history entry, stored by greenDAO (see SearchDao).
 */
public class Search {
    private Long id;
    private String name;
    private int num;

    public Search() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
