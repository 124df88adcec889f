package com.jalvivia.base.services.oss;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the company's object storage service: each object is a file under the folder that
 * the setting oss.local-dir names, its key being the file's path there; one bucket for all.
 */
@Component
public class OSSService {

    @Value("${oss.local-dir}")
    private String localDir;

    public String uploadFile(String fileName, String content) {
        try {
            Files.write(prepare(fileName), content.getBytes(StandardCharsets.UTF_8));
            return fileName;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void uploadFile(InputStream inputStream, long size, String fileName) {
        try {
            Files.copy(inputStream, prepare(fileName), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getFileContent(String bucketName, String key) {
        try {
            return new String(Files.readAllBytes(Paths.get(localDir, key)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path prepare(String key) throws IOException {
        Path path = Paths.get(localDir, key);
        Files.createDirectories(path.toAbsolutePath().getParent());
        return path;
    }
}
