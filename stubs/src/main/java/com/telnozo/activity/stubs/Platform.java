/*
 * 活动平台的替身（stand-in）：真实平台在此不可得。本类在内存中按用户保存积分与次数，
 * 提供 ProjectApi、ConfineApi、UserApi、ThreadPoolApi、KvApi，以及各组件共用的参与规则。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.ConfineApi;
import com.telnozo.activity.sdk.common.KvApi;
import com.telnozo.activity.sdk.common.ProjectApi;
import com.telnozo.activity.sdk.common.ThreadPoolApi;
import com.telnozo.activity.sdk.common.UserApi;
import com.telnozo.activity.sdk.common.dto.CreditsDTO;
import com.telnozo.activity.sdk.common.dto.LimitDTO;
import com.telnozo.activity.sdk.common.dto.ProjectDTO;
import com.telnozo.activity.sdk.common.dto.QueryVO;
import com.telnozo.activity.sdk.common.dto.UserDTO;
import com.telnozo.activity.sdk.common.exception.SdkRuntimeException;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeVO;
import com.telnozo.activity.sdk.common.utils.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

@Component
public class Platform implements ProjectApi, ConfineApi {

    @Value("${stubs.start}")
    private String start;
    @Value("${stubs.end}")
    private String end;
    @Value("${stubs.credits-type}")
    private String creditsType;
    @Value("${stubs.credits-type-name}")
    private String creditsTypeName;
    @Value("${stubs.user-credits}")
    private long userCredits;
    @Value("${stubs.project-id}")
    String projectId;
    @Value("${stubs.project-name}")
    String projectName;

    private final Map<String, Long> balances = new ConcurrentHashMap<>();
    /**
     * 用户 + 计数器标识 -> 每次使用的日期
     */
    private final Map<String, List<LocalDate>> uses = new ConcurrentHashMap<>();

    @Bean
    public ThreadPoolApi threadPoolApi() {
        return Executors.newCachedThreadPool()::execute;
    }

    @Bean
    public UserApi userApi() {
        return new UserApi() {
            @Override
            public UserDTO query() {
                UserDTO user = new UserDTO();
                user.setCredits(balance(user(null)));
                user.setUnit(creditsTypeName);
                return user;
            }

            @Override
            public CreditsDTO queryCredits(String type) {
                CreditsDTO credits = new CreditsDTO();
                credits.setCredits(balance(user(null)));
                credits.setCreditsTypeName(creditsTypeName);
                return credits;
            }
        };
    }

    @Bean
    public KvApi kvApi() {
        return new KvApi() {
        };
    }

    /**
     * ctx 中的用户，没有时取当前请求的 userId 参数
     */
    public String user(SdkContext ctx) {
        String user = ctx == null ? null : ctx.getUserID();
        if (user == null && RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes) {
            user = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest().getParameter("userId");
        }
        if (StringUtils.isEmpty(user)) {
            throw new SdkRuntimeException("未登录");
        }
        return user;
    }

    public static SdkContext context(String user) {
        SdkContext ctx = new SdkContext();
        ctx.setUserID(user);
        return ctx;
    }

    public static LocalDate day(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static Date date(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public LocalDate start() {
        return LocalDate.parse(start);
    }

    public LocalDate end() {
        return LocalDate.parse(end);
    }

    public String balance(String user) {
        return String.valueOf(balances.computeIfAbsent(user, u -> userCredits));
    }

    /**
     * 扣积分，不足时拒绝
     */
    public synchronized void pay(String user, Long credits) {
        long balance = Long.parseLong(balance(user));
        if (credits != null && credits > balance) {
            throw new SdkRuntimeException("积分不足");
        }
        balances.put(user, balance - (credits == null ? 0 : credits));
    }

    /**
     * 剩余次数：num 减去用户在 id 下的使用次数，day 只算今天的
     */
    public long left(String user, LimitDTO limit) {
        long used = uses.getOrDefault(user + ":" + limit.getId(), List.of()).stream()
                .filter(day -> !"day".equals(limit.getType()) || day.equals(LocalDate.now())).count();
        return Math.max(0, limit.getNum() - used);
    }

    public void use(String user, LimitDTO limit) {
        if (limit != null) {
            uses.computeIfAbsent(user + ":" + limit.getId(), k -> new CopyOnWriteArrayList<>()).add(LocalDate.now());
        }
    }

    /**
     * 参与一次：参与次数用完时拒绝，有免费次数时免费，否则扣积分；两个限制都计一次。返回扣掉的积分
     */
    public synchronized long takeTurn(String user, LimitDTO joinLimit, LimitDTO freeLimit, Long credits) {
        if (joinLimit != null && left(user, joinLimit) <= 0) {
            throw new SdkRuntimeException("参与次数已用完");
        }
        long paid = credits == null || freeLimit != null && left(user, freeLimit) > 0 ? 0 : credits;
        pay(user, paid);
        use(user, joinLimit);
        use(user, freeLimit);
        return paid;
    }

    /**
     * 填充活动配置查询结果
     */
    public <T extends QueryVO> T fill(T vo, SdkContext ctx, Long credits, String desc, LimitDTO joinLimit, LimitDTO freeLimit, List<PrizeDTO> prizes) {
        vo.setUserCredits(balance(user(ctx)));
        vo.setCreditsUnit(creditsTypeName);
        vo.setCredits(credits);
        vo.setStartTime(date(start()));
        vo.setEndTime(date(end()));
        vo.setDesc(desc);
        vo.setLastJoinNumber(getLimit(ctx, joinLimit));
        vo.setLastFreeNumber(getLimit(ctx, freeLimit));
        vo.setPrizes(PrizeVO.convert(prizes));
        return vo;
    }

    @Override
    public Long getLimit(SdkContext ctx, LimitDTO limit) {
        return limit == null ? null : left(user(ctx), limit);
    }

    @Override
    public ProjectDTO query() {
        ProjectDTO project = new ProjectDTO();
        project.setStart(date(start()));
        project.setEnd(date(end()));
        project.setCreditsType(creditsType);
        return project;
    }

}
