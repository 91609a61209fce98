/*
 * Saves and loads one object as a JSON file with Gson. Read and write IOExceptions are printed and
 * swallowed. A failed write goes unnoticed by the caller, and a failed read returns null exactly
 * as a missing file does.
 */
package com.dev.spy.simulation;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import com.google.gson.Gson;

public class JsonParser<T> {

	Gson gson = new Gson();

	public void Serialize(T object, String path) {
		try (Writer writer = new FileWriter(path)) {
			gson.toJson(object, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// null when there is no file yet
	public T DeSerialize(String path, Class<T> type) {
		if (!new File(path).exists())
			return null;
		try (Reader reader = new FileReader(path)) {
			return gson.fromJson(reader, type);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
