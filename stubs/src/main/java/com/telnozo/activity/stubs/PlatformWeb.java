/*
 * 活动平台的替身（stand-in）：把 SDK 的控制器接到 Spring MVC 上。按方法名路由、SdkContext 参数、
 * SdkRuntimeException 的 400 应答、yyyy-MM-dd 日期参数，以及按 cron 表达式运行 @Crontab 方法。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.annotation.BackendAction;
import com.telnozo.activity.sdk.common.annotation.Crontab;
import com.telnozo.activity.sdk.common.exception.SdkRuntimeException;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.context.ApplicationContext;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.format.FormatterRegistry;
import org.springframework.format.datetime.DateFormatter;
import org.springframework.http.HttpStatus;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.stereotype.Controller;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

import javax.servlet.http.HttpServletResponse;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestControllerAdvice
public class PlatformWeb implements WebMvcConfigurer, WebMvcRegistrations, SmartInitializingSingleton {

    @Autowired
    private ApplicationContext context;

    /**
     * 标了 @RequestMapping("/x") 的控制器，其 SDK 处理方法映射到 /x/{方法名}
     */
    @Override
    public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
        return new RequestMappingHandlerMapping() {
            @Override
            protected RequestMappingInfo getMappingForMethod(Method method, Class<?> type) {
                RequestMapping base = AnnotatedElementUtils.findMergedAnnotation(type, RequestMapping.class);
                if (base == null || !method.getDeclaringClass().getName().startsWith("com.telnozo.activity.sdk.")) {
                    return super.getMappingForMethod(method, type);
                }
                RequestMethod verb = AnnotatedElementUtils.hasAnnotation(method, GetMapping.class) ? RequestMethod.GET
                        : AnnotatedElementUtils.hasAnnotation(method, PostMapping.class) || method.isAnnotationPresent(BackendAction.class)
                        || method.isAnnotationPresent(Crontab.class) ? RequestMethod.POST : null;
                return verb == null ? null : RequestMappingInfo.paths(base.path()[0] + "/" + method.getName())
                        .methods(verb).options(getBuilderConfiguration()).build();
            }
        };
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new HandlerMethodArgumentResolver() {
            @Override
            public boolean supportsParameter(MethodParameter parameter) {
                return parameter.getParameterType() == SdkContext.class;
            }

            @Override
            public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mav, NativeWebRequest request, WebDataBinderFactory binders) {
                SdkContext ctx = Platform.context(request.getParameter("userId"));
                ctx.setHttpServletResponse(request.getNativeResponse(HttpServletResponse.class));
                return ctx;
            }
        });
    }

    @Override
    public void addFormatters(FormatterRegistry registry) {
        registry.addFormatter(new DateFormatter("yyyy-MM-dd"));
    }

    @ExceptionHandler(SdkRuntimeException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public Map<String, String> refused(SdkRuntimeException e) {
        Map<String, String> body = new HashMap<>();
        body.put("code", e.getCode());
        body.put("message", e.getMessage());
        return body;
    }

    /**
     * 控制器上的 @Crontab 方法按其 cron 表达式运行，上下文中没有用户
     */
    @Override
    public void afterSingletonsInstantiated() {
        ThreadPoolTaskScheduler scheduler = new ThreadPoolTaskScheduler();
        scheduler.setDaemon(true);
        scheduler.initialize();
        for (Object bean : context.getBeansWithAnnotation(Controller.class).values()) {
            ReflectionUtils.doWithMethods(bean.getClass(), method -> {
                Crontab crontab = method.getAnnotation(Crontab.class);
                if (crontab != null) {
                    scheduler.schedule(() -> ReflectionUtils.invokeMethod(method, bean, new SdkContext()), new CronTrigger(crontab.value()));
                }
            });
        }
    }
}
