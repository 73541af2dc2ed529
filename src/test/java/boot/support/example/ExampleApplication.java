/*
 * A minimal Spring Boot host that the swagger tests start, configured only through properties. It
 * gives the generated document four endpoints to describe: a typed GET, a POST with a JSON body, a
 * method-less echo, and a ping without @ApiOperation.
 */
package boot.support.example;

import io.swagger.annotations.ApiOperation;

import java.time.LocalDate;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例宿主应用: 把本库放在类路径上, 只通过 knife4j.swagger.* 属性配置
 *
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * The body is wrapped in ResponseEntity, and the date is the current day, so tests check only
     * the schema, not the values.
     */
    @ApiOperation("查询订单")
    @GetMapping("/orders/{id}")
    public ResponseEntity<Order> getOrder(@PathVariable long id) {
        return ResponseEntity.ok(new Order(id, LocalDate.now()));
    }

    @ApiOperation("创建订单")
    @PostMapping("/orders")
    public Order createOrder(@RequestBody Order order) {
        return order;
    }

    /**
     * With no method attribute, this mapping matches every HTTP method. The unannotated text
     * parameter binds from the request parameter of the same name.
     */
    @ApiOperation("回显, 不限请求方法")
    @RequestMapping("/echo")
    public String echo(String text) {
        return text;
    }

    @GetMapping("/internal/ping")
    public String ping() {
        return "pong";
    }

    /**
     * 订单
     */
    public static class Order {
        /**
         * 订单号
         */
        private long id;
        /**
         * 下单日期
         */
        private LocalDate date;

        /**
         * The no-argument constructor and the setters let Jackson build an Order from the request
         * body in createOrder.
         */
        public Order() {
        }

        public Order(long id, LocalDate date) {
            this.id = id;
            this.date = date;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public LocalDate getDate() {
            return date;
        }

        public void setDate(LocalDate date) {
            this.date = date;
        }
    }
}
