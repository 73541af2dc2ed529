/*
 * Sets up Knife4j/Swagger documentation, but only when a SwaggerConfiguration bean exists and the
 * property knife4j.swagger.enable is exactly "true". Spring calls addResourceHandlers to serve the
 * doc page and its webjar assets from the classpath unless micro mode is on. It also registers the
 * Docket from createRestApi as a bean. That Docket takes its API info from apiInfo and attaches
 * the status-code list from customerResponseMessage to seven HTTP methods. All of these read the
 * one injected SwaggerConfiguration, so its bound properties decide both what is served and what
 * is documented.
 */
package boot.support.commons.swagger;

import com.github.xiaoymin.knife4j.spring.annotations.EnableKnife4j;

import io.swagger.annotations.ApiOperation;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.builders.ResponseBuilder;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Response;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Swagger 配置
 *
 */
@Configuration
@EnableSwagger2
@EnableKnife4j
@ConditionalOnBean(SwaggerConfiguration.class)
@ConditionalOnProperty(name = "knife4j.swagger.enable", havingValue = "true")
public class SwaggerConfigurer implements WebMvcConfigurer {
    private static final Logger log = LoggerFactory.getLogger(SwaggerConfigurer.class);
    /**
     * Injected before Spring invokes addResourceHandlers or createRestApi; every setting used in
     * this class comes from this one bean.
     */
    @Autowired
    private SwaggerConfiguration swaggerConfiguration;

    /** {@inheritDoc} */
    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        // 微服务架构下不注册文档资源
        if (!swaggerConfiguration.isMicro()) {
            // Non-micro mode serves the documentation UI from this application itself.
            log.info("====Swagger2 addResourceHandlers Start====");

            // knife4j接口的访问地址
            registry.addResourceHandler("doc.html").addResourceLocations("classpath:/META-INF/resources/");
            // The ** pattern maps every nested path under /webjars/ to the same classpath folder,
            // so scripts and styles requested by the doc page resolve too.
            registry.addResourceHandler("/webjars/**").addResourceLocations("classpath:/META-INF/resources/webjars/");

            WebMvcConfigurer.super.addResourceHandlers(registry);

            log.info("[ResourceHandler:swagger-ui.html;ResourceLocations:classpath:/META-INF/resources/]");
            log.info("[ResourceHandler:/webjars*;ResourceLocations:classpath:/META-INF/resources/webjars/]");
            log.info("====Swagger2 addResourceHandlers End====");
        } else {
            // Micro mode only logs here; createRestApi also forces the group to "default" in that
            // case.
            log.info("====Swagger2 addResourceHandlers Skip(knife4j.swagger.micro=true)====");
        }
    }

    /**
     * <p>createRestApi.</p>
     *
     * @return a {@link springfox.documentation.spring.web.plugins.Docket} object.
     */
    @Bean
    public Docket createRestApi() {
        // Spring calls this once at startup because of @Bean; the Docket it returns is what
        // springfox scans.
        log.info("=========Swagger2 Docket Configuration Start=========");

        Docket docket = new Docket(DocumentationType.SWAGGER_2);
        // With micro=true the configured groupName is ignored, e.g. groupName "order" still yields
        // group "default". Only handler methods annotated with @ApiOperation are documented, and
        // PathSelectors.any() adds no path filter on top of that.
        docket.apiInfo(apiInfo())
                .groupName(swaggerConfiguration.isMicro() ? "default" : swaggerConfiguration.getGroupName())
                .select()
                .apis(RequestHandlerSelectors.withMethodAnnotation(ApiOperation.class))
                .paths(PathSelectors.any())
                .build()
                // 设置java.time.LocalDate日期类型显示
                .directModelSubstitute(LocalDate.class, String.class)
                // ResponseEntity<T> 按 T 展示
                .genericModelSubstitutes(ResponseEntity.class)
                // 统一添加异常返回
                .globalResponses(HttpMethod.GET, customerResponseMessage())
                .globalResponses(HttpMethod.POST, customerResponseMessage())
                .globalResponses(HttpMethod.PUT, customerResponseMessage())
                .globalResponses(HttpMethod.DELETE, customerResponseMessage())
                .globalResponses(HttpMethod.HEAD, customerResponseMessage())
                .globalResponses(HttpMethod.PATCH, customerResponseMessage())
                .globalResponses(HttpMethod.TRACE, customerResponseMessage());

        log.info("=========Swagger2 Docket Configuration End=========");
        return docket;
    }

    /**
     * 配置Doc信息
     *
     * @return a {@link springfox.documentation.service.ApiInfo} object.
     */
    private ApiInfo apiInfo() {
        log.info("=========Swagger2 Configuration Start=========");

        // Logs the whole configuration through its toString, which includes the contact object.
        log.info("========={}=========", swaggerConfiguration);

        ApiInfoBuilder apiInfoBuilder = new ApiInfoBuilder();
        // Title, description and version fall back to the field defaults in SwaggerConfiguration
        // when unset, but termsOfServiceUrl has no default and so reaches the builder as null.
        apiInfoBuilder.title(swaggerConfiguration.getTitle()).description(swaggerConfiguration.getDescription())
                .version(swaggerConfiguration.getVersion())
                .termsOfServiceUrl(swaggerConfiguration.getTermsOfServiceUrl());

        // Contact is null when no knife4j.swagger.contact properties are bound.
        Contact contact = swaggerConfiguration.getContact();

        // The builder's contact is set only if one was configured, and the project Contact is
        // converted to springfox's Contact by name, url and email.
        if (Objects.nonNull(contact)) {
            apiInfoBuilder.contact(new springfox.documentation.service.Contact(contact.getName(), contact.getUrl(), contact.getEmail()));
        }

        log.info("=========Swagger2 Configuration End=========");

        return apiInfoBuilder.build();
    }

    // 统一的全局响应状态码说明
    private List<Response> customerResponseMessage() {
        // Each call builds a new list, so every HTTP method passed to globalResponses gets its own
        // instance of the same eleven entries.
        List<Response> list = new ArrayList<>();
        // 200 is the only entry flagged as the default response; every later entry passes
        // isDefault(false).
        list.add(new ResponseBuilder()
                .code("200")
                .description("请求成功")
                .isDefault(true)
                .build());

        list.add(new ResponseBuilder()
                .code("204")
                .description("服务器成功处理了请求，但不需要返回任何实体内容")
                .isDefault(false)
                .build());

        list.add(new ResponseBuilder()
                .code("400")
                .description("请求失败,具体查看返回业务状态码与对应消息")
                .isDefault(false)
                .build());

        list.add(new ResponseBuilder()
                .code("401")
                .description("身份认证失败")
                .isDefault(false)
                .build());

        list.add(new ResponseBuilder()
                .code("404")
                .description("请求资源不存在")
                .isDefault(false)
                .build());

        list.add(new ResponseBuilder()
                .code("405")
                .description("请求参数类型不匹配")
                .isDefault(false)
                .build());

        list.add(new ResponseBuilder()
                .code("406")
                .description("请求参数不可读")
                .isDefault(false)
                .build());

        list.add(new ResponseBuilder()
                .code("411")
                .description("请求参数长度不允许为空")
                .isDefault(false)
                .build());

        list.add(new ResponseBuilder()
                .code("413")
                .description("请求大小超过限制")
                .isDefault(false)
                .build());

        list.add(new ResponseBuilder()
                .code("500")
                .description("服务器遇到了一个未曾预料的状况,导致了它无法完成对请求的处理")
                .isDefault(false)
                .build());

        list.add(new ResponseBuilder()
                .code("503")
                .description("服务器当前无法处理请求,这个状况是临时的，并且将在一段时间以后恢复")
                .isDefault(false)
                .build());
        // Entries appear in ascending order of status code, from 200 to 503.
        return list;
    }
}
