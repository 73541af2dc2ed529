/*
 * Checks that when knife4j.swagger.enable is not set, the example application starts with no
 * SwaggerConfigurer or Docket bean, and both documentation endpoints answer 404.
 * spring.config.name=none points config lookup at files named none, so the usual application
 * property files are not read and only the annotation's properties apply.
 */
package boot.support.commons.swagger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import boot.support.example.ExampleApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.web.servlet.MockMvc;

import springfox.documentation.spring.web.plugins.Docket;

/**
 * 未设置 knife4j.swagger.enable 时不生成文档
 */
@SpringBootTest(classes = ExampleApplication.class, properties = "spring.config.name=none")
@AutoConfigureMockMvc
class SwaggerDisabledTest {
    @Autowired
    private MockMvc mvc;

    @Autowired
    private ApplicationContext context;

    @Test
    void servesNoApiDocument() throws Exception {
        // Counting bean names returns 0 instead of throwing, so this asserts that the configurer
        // was never registered.
        assertEquals(0, context.getBeanNamesForType(SwaggerConfigurer.class).length);
        assertEquals(0, context.getBeanNamesForType(Docket.class).length);
        // With no Docket bean, nothing maps /v2/api-docs, so MockMvc falls through to 404.
        mvc.perform(get("/v2/api-docs")).andExpect(status().isNotFound());
        mvc.perform(get("/swagger-resources")).andExpect(status().isNotFound());
    }
}
