package boot.support.commons.swagger;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * openapi 配置
 *
 */
@Configuration
@ConfigurationProperties(prefix = "knife4j.swagger")
public class SwaggerConfiguration {
    /**
     * 判断是否为微服务架构,微服务情况下不注册文档资源且分组固定为default
     */
    private boolean micro = false;
    /**
     * 文档标题
     */
    private String title = "API说明文档";
    /**
     * 定义分组
     */
    private String groupName = "default";
    /**
     * 文档描述
     */
    private String description = "本文档用于描述项目的接口调用规范";
    /**
     * 联系人
     */
    private Contact contact;
    /**
     * 版本号
     */
    private String version = "1.0";

    /**
     * 服务条款地址
     */
    private String termsOfServiceUrl;

    /**
     * <p>setter for the field <code>micro</code>.</p>
     *
     * @param micro a boolean.
     */
    public void setMicro(boolean micro) {
        // When true, createRestApi uses the group "default" no matter what groupName holds, and
        // addResourceHandlers registers no document resources.
        this.micro = micro;
    }

    /**
     * <p>setter for the field <code>title</code>.</p>
     *
     * @param title a {@link java.lang.String} object.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * <p>setter for the field <code>groupName</code>.</p>
     *
     * @param groupName a {@link java.lang.String} object.
     */
    public void setGroupName(String groupName) {
        // Has no effect while micro is true; otherwise it becomes the Docket group name.
        this.groupName = groupName;
    }

    /**
     * <p>setter for the field <code>description</code>.</p>
     *
     * @param description a {@link java.lang.String} object.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * <p>setter for the field <code>contact</code>.</p>
     *
     * @param contact a {@link Contact} object.
     */
    public void setContact(Contact contact) {
        // Stays null unless bound, and apiInfo then adds no contact to the document.
        this.contact = contact;
    }

    /**
     * <p>setter for the field <code>version</code>.</p>
     *
     * @param version a {@link java.lang.String} object.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * <p>setter for the field <code>termsOfServiceUrl</code>.</p>
     *
     * @param termsOfServiceUrl a {@link java.lang.String} object.
     */
    public void setTermsOfServiceUrl(String termsOfServiceUrl) {
        // Has no default, so ApiInfoBuilder receives null unless the property is set.
        this.termsOfServiceUrl = termsOfServiceUrl;
    }

    /**
     * <p>Getter for the field <code>micro</code>.</p>
     *
     * @return a boolean.
     */
    public boolean isMicro() {
        return micro;
    }

    /**
     * <p>Getter for the field <code>title</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getTitle() {
        return title;
    }

    /**
     * <p>Getter for the field <code>groupName</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * <p>Getter for the field <code>description</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getDescription() {
        return description;
    }

    /**
     * <p>Getter for the field <code>contact</code>.</p>
     *
     * @return a {@link Contact} object.
     */
    public Contact getContact() {
        return contact;
    }

    /**
     * <p>Getter for the field <code>version</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getVersion() {
        return version;
    }

    /**
     * <p>Getter for the field <code>termsOfServiceUrl</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getTermsOfServiceUrl() {
        return termsOfServiceUrl;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // apiInfo logs this string at startup, so every bound value appears in the log, including
        // contact through its own toString or as "null".
        return "SwaggerConfiguration(micro=" + this.isMicro() + ", title=" + this.getTitle() + ", groupName=" + this.getGroupName() + ", description=" + this.getDescription() + ", contact=" + this.getContact() + ", version=" + this.getVersion() + ", termsOfServiceUrl=" + this.getTermsOfServiceUrl() + ")";
    }
}
