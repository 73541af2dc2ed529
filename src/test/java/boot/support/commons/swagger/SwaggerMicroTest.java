/*
 * Checks micro mode. The group name is forced to default even though group-name=orders is set. The
 * title, description and version fall back to their defaults, and the unset terms and contact stay
 * out of the document. doc.html is not served.
 */
package boot.support.commons.swagger;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import boot.support.example.ExampleApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 微服务模式: 分组固定为 default, 不注册文档资源; 未设置的属性保持默认值
 */
@SpringBootTest(classes = ExampleApplication.class, properties = {
        "spring.config.name=none",
        "spring.web.resources.add-mappings=false",
        "knife4j.swagger.enable=true",
        "knife4j.swagger.micro=true",
        "knife4j.swagger.group-name=orders"})
@AutoConfigureMockMvc
class SwaggerMicroTest {
    @Autowired
    private MockMvc mvc;

    @Test
    void servesDefaultGroupWithDefaultsAndNoPage() throws Exception {
        // No group parameter is sent, so this fetches the default group.
        mvc.perform(get("/v2/api-docs"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.info.title").value("API说明文档"))
                .andExpect(jsonPath("$.info.description").value("本文档用于描述项目的接口调用规范"))
                .andExpect(jsonPath("$.info.version").value("1.0"))
                .andExpect(jsonPath("$.info.termsOfService").doesNotExist())
                .andExpect(jsonPath("$.info.contact").doesNotExist());
        // The single resource is named default rather than orders, which shows that micro mode
        // overrides group-name.
        mvc.perform(get("/swagger-resources"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].name").value("default"));
        // Boot's static mappings are disabled here as well, so a 404 means micro mode registers no
        // handler for the page.
        mvc.perform(get("/doc.html")).andExpect(status().isNotFound());
    }
}
