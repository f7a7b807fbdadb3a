/*
 * Runs the whole application on a random port with an in-memory H2 database in MySQL mode and an
 * OSS-compatible HTTP server started from stubs/OssServerStub.java, and drives the import-record
 * endpoints over HTTP. importDrugs turns DrugMain rows into an Excel upload plus a zip of
 * barcode-named png files, token signs a user name with the configured secret, and exported parses
 * the Excel that the export endpoints return. All tests share one context and database, so each
 * works on its own barcode range to keep rows apart.
 */
package com.tormeria.standard.druglibrary.modules.drug.controller;

import com.alibaba.excel.EasyExcel;
import com.tormeria.standard.druglibrary.common.util.excel.CommonUtils;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugImportFail;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugMain;
import com.tormeria.standard.druglibrary.modules.drug.service.DrugMainService;
import com.tormeria.standard.druglibrary.security.util.JwtTokenUtil;

import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 导入记录接口测试：H2（MySQL模式）与本机OSS替身
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:h2:mem:drug;MODE=MySQL;DATABASE_TO_LOWER=TRUE",
        "spring.datasource.username=sa", "spring.datasource.password="})
class ImportRecordsControllerTest {

    // Content of every png entry put in the zip; the download check compares against it.
    private static final byte[] PICTURE = {1, 2, 3};

    // Child process serving OSS requests, started once for the class before the context is built
    // and destroyed after all tests.
    private static Process ossServer;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private DrugMainService drugMainService;

    @Autowired
    private JwtTokenUtil jwtTokenUtil;

    @Value("${jwt.secret}")
    private String secret;

    // Runs before the Spring context is built, so OssManageUtil is constructed with this server's
    // endpoint; a free port is found by binding port 0 and closing the socket so the child can
    // take it.
    @DynamicPropertySource
    static void startOssServer(DynamicPropertyRegistry registry) throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Runs the single-file source with the current JVM's java launcher; the script path is
        // relative, so tests must run from the project root, and objects go to a fresh temporary
        // directory.
        ossServer = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "stubs/OssServerStub.java",
                String.valueOf(port), Files.createTempDirectory("oss").toString()).start();
        // 替身打印第一行时已在监听
        new BufferedReader(new InputStreamReader(ossServer.getInputStream())).readLine();
        // Only the endpoint is replaced; bucket, keys and urlPrefix still come from the
        // application's configuration.
        registry.add("aliyun.oss.endpoint", () -> "http://localhost:" + port);
    }

    @AfterAll
    static void stopOssServer() {
        ossServer.destroy();
    }

    @Test
    void importCountsRowsNamesOperatorUploadsPicturesAndUpdatesByBarcode() {
        DrugMain failing = drug("200002");
        failing.setCommonName(null);
        Map<?, ?> res = importDrugs("a.zip", token("tester"), List.of(drug("200001"), failing), "200001", "200002").getBody();
        assertEquals(1, res.get("passNum"));
        assertEquals(1, res.get("failNum"));
        Map<?, ?> record = rest.getForObject("/importRecords/" + res.get("batchNumber"), Map.class);
        assertEquals("tester", record.get("operator"));
        String pictures = stored("200001").getPictures();
        assertArrayEquals(PICTURE, rest.getForObject(pictures, byte[].class));
        assertEquals(HttpStatus.NOT_FOUND, rest.getForEntity("/upload/200001.png", byte[].class).getStatusCode());

        // Reimporting the same barcode in a new batch must update the one row, changing brand and
        // batch number, not add a second.
        DrugMain again = drug("200001");
        again.setBrand("新品牌");
        Object batch = importDrugs("b.zip", token("tester"), List.of(again), "200001").getBody().get("batchNumber");
        assertEquals(1, drugMainService.lambdaQuery().eq(DrugMain::getDrugBarcode, "200001").count());
        assertEquals("新品牌", stored("200001").getBrand());
        assertEquals(batch, stored("200001").getBatchNumber());
    }

    @Test
    void listFiltersByDateRangeAndPages() {
        // pageSize=100 keeps this batch on the first page although other tests' imports share the
        // database; a range in 2000 must match nothing, and pageSize=1 must cut the page to one
        // record.
        String batch = String.valueOf(importDrugs("a.zip", token("tester"), List.of(drug("300001")), "300001").getBody().get("batchNumber"));
        String today = LocalDate.now().toString();
        Map<?, ?> page = rest.getForObject("/importRecords/list?startTime={d}&endTime={d}&pageSize=100&pageNum=1", Map.class, today, today);
        List<?> batches = ((List<Map<?, ?>>) page.get("records")).stream().map(r -> r.get("batchNumber")).collect(Collectors.toList());
        assertTrue(batches.contains(batch));
        assertEquals(0, rest.getForObject("/importRecords/list?startTime=2000-01-01&endTime=2000-01-02", Map.class).get("total"));
        Map<?, ?> first = rest.getForObject("/importRecords/list?pageSize=1&pageNum=1", Map.class);
        assertEquals(1, ((List<?>) first.get("records")).size());
    }

    @Test
    void lookupFindsRecordByBatchNumber() {
        Object batch = importDrugs("a.zip", token("tester"), List.of(drug("400001")), "400001").getBody().get("batchNumber");
        Map<?, ?> record = rest.getForObject("/importRecords/" + batch, Map.class);
        // The record must give the batch number as a JSON string and count the single valid row as
        // 1 success and 0 failures.
        assertEquals(String.valueOf(batch), record.get("batchNumber"));
        assertEquals(1, record.get("successCount"));
        assertEquals(0, record.get("failCount"));
    }

    @Test
    void exportsFailedRowsWithRemarkAndImportedDrugs() {
        DrugMain failing = drug("500002");
        failing.setBrand(null);
        // Only the row without a brand fails; its remark, trailing comma included, must be in the
        // failure export and only 500001 in the success export.
        Object batch = importDrugs("a.zip", token("tester"), List.of(drug("500001"), failing), "500001", "500002").getBody().get("batchNumber");

        List<DrugImportFail> failed = exported("exportFail", batch, DrugImportFail.class);
        assertEquals(1, failed.size());
        assertEquals("500002", failed.get(0).getDrugBarcode());
        assertEquals("品牌不能为空,", failed.get(0).getRemark());

        List<DrugMain> imported = exported("exportSuccess", batch, DrugMain.class);
        assertEquals(1, imported.size());
        assertEquals("500001", imported.get(0).getDrugBarcode());
    }

    @Test
    void checkDataRejectsEachBrokenRule() {
        DrugMain noName = drug("600001");
        noName.setCommonName("");
        DrugMain dosageForm = drug("600002");
        dosageForm.setDosageForm("丸剂");
        DrugMain smallestUnit = drug("600003");
        smallestUnit.setSmallestUnit("支");
        DrugMain packageUnit = drug("600004");
        packageUnit.setPackageUnit("箱");
        DrugMain noPicture = drug("600005");
        // Each of the first four rows breaks one rule and 600005 has no picture because its
        // barcode is left out of the zip; remarks must come back in row order, with 丸剂, 支 and 箱
        // expected to be absent from the dictionary.
        Object batch = importDrugs("a.zip", token("tester"), List.of(noName, dosageForm, smallestUnit, packageUnit, noPicture),
                "600001", "600002", "600003", "600004").getBody().get("batchNumber");
        List<DrugImportFail> failed = exported("exportFail", batch, DrugImportFail.class);
        assertEquals(List.of("药品通用名不能为空,", "该剂型不存在，请确认是否正确", "最小单位不存在，请确认是否正确", "包装单位不存在，请确认是否正确",
                        "请检查图片名称、图片格式和数量是否正确，仅支持jpg和png格式，最多8张"),
                failed.stream().map(DrugImportFail::getRemark).collect(Collectors.toList()));
    }

    @Test
    void refusesEmptySheetUnsafeZipNameAndEmptyExports() {
        // An empty sheet is refused with HTTP 500 and a message, as is a zip named ../a.zip; batch
        // 1 is expected to hold no drugs, so both exports answer with a JSON message instead of a
        // file.
        ResponseEntity<Map> empty = importDrugs("a.zip", token("tester"), List.of());
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, empty.getStatusCode());
        assertEquals("未解析到药品数据，不支持导入", empty.getBody().get("message"));
        assertEquals("压缩包文件名称不合法，不支持导入",
                importDrugs("../a.zip", token("tester"), List.of(drug("700001")), "700001").getBody().get("message"));
        assertEquals("未查到药品数据，不支持导出", rest.getForObject("/importRecords/exportFail/1", Map.class).get("message"));
        assertEquals("未查到药品数据，不支持导出", rest.getForObject("/importRecords/exportSuccess/1", Map.class).get("message"));
    }

    @Test
    void tokenMustVerifyWithSecret() {
        // Signed with a different key of at least 32 bytes, so only the signature check, not the
        // key length, can reject it.
        String forged = Jwts.builder().setSubject("tester")
                .signWith(Keys.hmacShaKeyFor("another-secret-of-at-least-32-bytes".getBytes(StandardCharsets.UTF_8))).compact();
        assertThrows(JwtException.class, () -> jwtTokenUtil.getUserNameFromToken(forged));
    }

    @Test
    void isImageTakesOnlyJpgAndPng() {
        // Only the extension counts, in any letter case; jpeg is not accepted.
        assertTrue(CommonUtils.isImage("1.JPG"));
        assertTrue(CommonUtils.isImage("1.png"));
        assertFalse(CommonUtils.isImage("1.gif"));
        assertFalse(CommonUtils.isImage("1.jpeg"));
    }

    private String token(String username) {
        // Signs with the same jwt.secret the application verifies with, and sets no expiry.
        return Jwts.builder().setSubject(username)
                .signWith(Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8))).compact();
    }

    private <T> List<T> exported(String job, Object batch, Class<T> head) {
        // Downloads an export and reads its first sheet into objects of the head class using that
        // class's column mapping.
        return EasyExcel.read(new ByteArrayInputStream(rest.getForObject("/importRecords/" + job + "/" + batch, byte[].class)))
                .head(head).sheet().doReadSync();
    }

    private DrugMain stored(String barcode) {
        // one() returns null when no row has the barcode.
        return drugMainService.lambdaQuery().eq(DrugMain::getDrugBarcode, barcode).one();
    }

    /**
     * 字典中有效的完整药品行
     */
    private static DrugMain drug(String barcode) {
        DrugMain drug = new DrugMain();
        drug.setDrugBarcode(barcode);
        drug.setCommonName("阿莫西林胶囊");
        // The approval number is derived from the barcode, e.g. 国药准字H200001, so rows differ beyond
        // the barcode.
        drug.setApprovalNumber("国药准字H" + barcode);
        drug.setManufacturer("某药业");
        drug.setBrand("某牌");
        drug.setPackageUnit("盒");
        drug.setDosageForm("胶囊剂");
        drug.setDrugAttribute("西药");
        drug.setDrugCategory("处方药");
        drug.setNsdCategory("普通");
        drug.setDrugLabeling("OTC");
        drug.setSmallestUnit("粒");
        drug.setPackageQuantity("24");
        drug.setMedicalCategory("甲类");
        return drug;
    }

    /**
     * 上传药品excel与以条形码命名的png图片压缩包
     */
    private ResponseEntity<Map> importDrugs(String zipName, String token, List<DrugMain> rows, String... pictureBarcodes) {
        ByteArrayOutputStream excel = new ByteArrayOutputStream();
        // The sheet uses DrugMain's column mapping, so an empty rows list still writes a sheet
        // with only the header, which the empty-import test relies on.
        EasyExcel.write(excel, DrugMain.class).sheet().doWrite(rows);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the ZipOutputStream writes the archive's central directory, so the bytes are
        // taken only after this block; no barcodes gives an empty but valid zip.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String barcode : pictureBarcodes) {
                out.putNextEntry(new ZipEntry(barcode + ".png"));
                out.write(PICTURE);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // Part names excelFile and zipFile must match the controller's request parameters; zipName
        // becomes the upload's file name, which the ../a.zip case checks.
        body.add("excelFile", file(excel.toByteArray(), "drugs.xlsx"));
        body.add("zipFile", file(zip.toByteArray(), zipName));
        HttpHeaders headers = new HttpHeaders();
        // The operator recorded for the import is this token's subject, as the first test asserts.
        headers.set(HttpHeaders.AUTHORIZATION, "Bearer " + token);
        return rest.postForEntity("/importRecords/import", new HttpEntity<>(body, headers), Map.class);
    }

    private static ByteArrayResource file(byte[] content, String name) {
        // A plain ByteArrayResource has no file name, and without one the multipart writer sends
        // the part as a plain value instead of a file upload.
        return new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return name;
            }
        };
    }
}
