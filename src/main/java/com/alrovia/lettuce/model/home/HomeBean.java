/*
 * Response whose Data carries audit_status, participate_in and have_count as strings and a list of
 * Notice id and title pairs.
 */
package com.alrovia.lettuce.model.home;

import java.io.Serializable;
import java.util.List;

import com.alrovia.lettuce.model.DataBean;

public class HomeBean extends DataBean<HomeBean.Data> {

    public HomeBean(){}

    public static class Data implements Serializable {
        // "1":正在审核中,请稍后,"2":成功，"3":失败
        public String audit_status;
        //活动状态, 1 进行中，其他表示活动结束
        public String participate_in;
        /**
         * A count kept as text; parse it before any arithmetic or comparison.
         */
        public String have_count;
        public List<HomeBean.Notice> notice;

    }

    public static final class Notice{
        public String id;
        public String title;
    }
}
