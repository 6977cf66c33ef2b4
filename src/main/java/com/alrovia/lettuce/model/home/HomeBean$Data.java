package com.alrovia.lettuce.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeBean$Data implements Serializable {
    // "1":正在审核中,请稍后,"2":成功，"3":失败
    public String audit_status;
    //活动状态, 1 进行中，其他表示活动结束
    public String participate_in;
    /**
     * Count kept as a string; it stays null when the key is absent.
     */
    public String have_count;
    public List<HomeBean$Notice> notice;

}
