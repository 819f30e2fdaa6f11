/*
 * ALL is an unmodifiable list built by List.of, so adding apps means editing it here. Its order
 * sets the group and row order that GroupedListAdapter shows.
 */
package unnamed;

import java.util.List;

/** 支付宝小程序的目录（占位条目） */
public class MiniAppCatalog {

    public static class MiniApp {
        public String group;
        public String name;
        public String appId;

        MiniApp(String group, String name, String appId) {
            this.group = group;
            this.name = name;
            this.appId = appId;
        }
    }

    public static List<MiniApp> ALL = List.of(new MiniApp("常用", "小程序一", "1"), new MiniApp("常用", "小程序二", "2"),
            new MiniApp("其他", "小程序三", "3"));
}
