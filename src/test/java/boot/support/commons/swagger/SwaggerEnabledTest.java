/*
 * Boots the example application in non-micro mode with every knife4j.swagger property set, then
 * checks three things. The properties bind into SwaggerConfiguration. The Swagger 2.0 document for
 * group orders carries those values and describes the application's endpoints. The doc.html page
 * and its webjar assets are still served while spring.web.resources.add-mappings=false turns off
 * Spring Boot's default static resource handlers.
 */
package boot.support.commons.swagger;

import static org.hamcrest.Matchers.hasKey;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import boot.support.example.ExampleApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * 开启文档且非微服务时, 示例宿主应用的配置绑定、接口文档与文档页面
 */
@SpringBootTest(classes = ExampleApplication.class, properties = {
        "spring.config.name=none",
        "spring.web.resources.add-mappings=false",
        "knife4j.swagger.enable=true",
        "knife4j.swagger.title=Orders",
        "knife4j.swagger.group-name=orders",
        "knife4j.swagger.description=Order API",
        "knife4j.swagger.version=3.1",
        "knife4j.swagger.terms-of-service-url=https://example.com/terms",
        "knife4j.swagger.contact.name=Team",
        "knife4j.swagger.contact.url=https://example.com",
        "knife4j.swagger.contact.email=team@example.com"})
@AutoConfigureMockMvc
class SwaggerEnabledTest {
    // Swagger 2.0 has no TRACE operation, so the document cannot show it
    private static final String[] METHODS_WITH_CODES = {"get", "post", "put", "delete", "head", "patch"};

    @Autowired
    private MockMvc mvc;

    // The bound configuration bean is injected directly, so its toString can be compared in full.
    @Autowired
    private SwaggerConfiguration swaggerConfiguration;

    @Test
    void bindsEveryProperty() {
        // One string comparison covers each bound field. micro=false comes from the default
        // because the property is unset. Hyphenated keys such as group-name and
        // terms-of-service-url bind to groupName and termsOfServiceUrl, and the contact.* keys
        // fill the nested Contact.
        assertEquals("SwaggerConfiguration(micro=false, title=Orders, groupName=orders, description=Order API, "
                + "contact=Contact(name=Team, url=https://example.com, email=team@example.com), version=3.1, "
                + "termsOfServiceUrl=https://example.com/terms)", swaggerConfiguration.toString());
    }

    @Test
    void servesApiDocumentOfTheGroup() throws Exception {
        // The group parameter selects the orders Docket. /internal/ping must be absent from paths.
        // The /orders/{id} response schema must point straight at Order even though the method
        // returns ResponseEntity<Order>. LocalDate must appear as a string. The OPTIONS operation
        // of /echo must have no 400 entry, because OPTIONS is not in METHODS_WITH_CODES.
        ResultActions doc = mvc.perform(get("/v2/api-docs").param("group", "orders"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.swagger").value("2.0"))
                .andExpect(jsonPath("$.info.title").value("Orders"))
                .andExpect(jsonPath("$.info.description").value("Order API"))
                .andExpect(jsonPath("$.info.version").value("3.1"))
                .andExpect(jsonPath("$.info.termsOfService").value("https://example.com/terms"))
                .andExpect(jsonPath("$.info.contact.name").value("Team"))
                .andExpect(jsonPath("$.info.contact.url").value("https://example.com"))
                .andExpect(jsonPath("$.info.contact.email").value("team@example.com"))
                .andExpect(jsonPath("$.paths", not(hasKey("/internal/ping"))))
                .andExpect(jsonPath("$.paths['/orders'].post").exists())
                .andExpect(jsonPath("$.paths['/orders/{id}'].get.responses.200.schema.$ref").value("#/definitions/Order"))
                .andExpect(jsonPath("$.definitions.Order.properties.date.type").value("string"))
                .andExpect(jsonPath("$.paths['/echo'].options.responses", not(hasKey("400"))));
        // /echo has no method restriction, so it appears once per HTTP method. Each of the six
        // listed operations must carry the same ten global response messages with these exact
        // descriptions.
        for (String method : METHODS_WITH_CODES) {
            // Builds a JsonPath prefix such as $.paths['/echo'].put.responses. for the method put;
            // the status code and .description are appended below.
            String responses = "$.paths['/echo']." + method + ".responses.";
            doc.andExpect(jsonPath(responses + "204.description").value("服务器成功处理了请求，但不需要返回任何实体内容"))
                    .andExpect(jsonPath(responses + "400.description").value("请求失败,具体查看返回业务状态码与对应消息"))
                    .andExpect(jsonPath(responses + "401.description").value("身份认证失败"))
                    .andExpect(jsonPath(responses + "404.description").value("请求资源不存在"))
                    .andExpect(jsonPath(responses + "405.description").value("请求参数类型不匹配"))
                    .andExpect(jsonPath(responses + "406.description").value("请求参数不可读"))
                    .andExpect(jsonPath(responses + "411.description").value("请求参数长度不允许为空"))
                    .andExpect(jsonPath(responses + "413.description").value("请求大小超过限制"))
                    .andExpect(jsonPath(responses + "500.description").value("服务器遇到了一个未曾预料的状况,导致了它无法完成对请求的处理"))
                    .andExpect(jsonPath(responses + "503.description").value("服务器当前无法处理请求,这个状况是临时的，并且将在一段时间以后恢复"));
        }
        // swagger-resources lists one entry per group. Only the orders Docket exists, so the array
        // has exactly one element.
        mvc.perform(get("/swagger-resources"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].name").value("orders"));
    }

    @Test
    void servesDocumentPageWithoutBootStaticMappings() throws Exception {
        // The page must load and reference its assets under webjars/.
        mvc.perform(get("/doc.html"))
                .andExpect(status().isOk())
                .andExpect(content().string(org.hamcrest.Matchers.containsString("webjars/")));
        // A stylesheet under /webjars must also resolve. Because Boot's default mappings are off,
        // some other handler must be serving it.
        mvc.perform(get("/webjars/css/app.f802fc13.css")).andExpect(status().isOk());
    }
}
