package com.zendatia.froutapazl;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * {@link SNTPClient} is a simple SNTP client class to send a request to a NTP
 * time server, read the response, and extract the transmitted timestamp.
 * Typical usage:
 *
 * SNTPClient.getDate(timeZone, listener); the listener receives the day of
 * the month of the server time, formatted for the given time zone.
 *
 */
public class SNTPClient {
	/**
	 * Must be non-null, because every failure inside requestTime is reported through it.
	 */
	private Listener listener;

	/**
	 * When driven by getDate, both callbacks run on the worker thread started there, not on the UI
	 * thread.
	 */
	public interface Listener {
		void onTimeReceived(String time);
		void onError(Exception ex);
	}
	public static final String TAG = "SntpClient";
	/** Default port of NTP, which is 123 */
	private static final int NTP_PORT = 123;
	/** NTP packet size is 48 bytes */
	private static final int NTP_PACKET_SIZE = 48;
	/** NTP mode client is coded as 3 */
	private static final int NTP_MODE_CLIENT = 3;
	/** NTP version sent in the request */
	private static final int NTP_VERSION = 3;
	/** Offset of the byte where the transmit ntp time is set */
	private static final int TRANSMIT_TIME_OFFSET = 40;
	/** Offset of the byte where the receive ntp time is set */
	private static final int RECEIVE_TIME_OFFSET = 32;
	/** Offset of the byte where the originate ntp time is set */
	private static final int ORIGINATE_TIME_OFFSET = 24;
	/** Offset of the byte where the reference ntp time is set */
	private static final int REFERENCE_TIME_OFFSET = 16;
	/** Seconds between 1 January 1900 (NTP epoch) and 1 January 1970 */
	private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;
	/**
	 * Builds the SNTPClient object so that errors and timeouts can be
	 * reported to the caller.
	 *
	 * @param listener
	 * 		Any class implementing SNTPClient.Listener interface.
	 */
	SNTPClient(Listener listener) {
		this.listener = listener;
	}
	/*
	 * Timestamps of packets are unsigned 32 bit big endian numbers.
	 * The integral part (seconds) is contained in the first 32 bit word,
	 * the fraction of a second (in units of 1/2^32) in the second 32 bit word.
	 */

	/** The NTP time computed from the last request, in milliseconds */
	private long mNtpTime;
	/** The elapsedRealtime value at which the last response arrived */
	private long mNtpTimeReference;
	/** The roundtrip delay time in milliseconds */
	private long mRoundTripTime;

	/**
	 * Sends an NTP request to the given host and processes the response.
	 *
	 * @param ntpHost
	 *            host name of the Time Server
	 * @param timeoutMs
	 * 		timeout in Milliseconds
	 * @return true if the request succeeded
	 */
	public boolean requestTime(String ntpHost, int timeoutMs) {
		/*
		Opens a UDP socket and sends the request to the NTP server.
		*/
		DatagramSocket socket = null;
		// Stays false on any exception. The m* fields then keep their previous values, which are
		// zero on a fresh client.
		boolean result = false;
		try {
			// Created inside the try so a failure here also reaches onError. In that case socket
			// stays null, which the finally checks.
			socket = new DatagramSocket();
			// Bounds only the blocking receive. Running out of time throws, and the exception
			// reaches onError.
			socket.setSoTimeout(timeoutMs);
			InetAddress address = InetAddress.getByName(ntpHost);

			// Java zero-fills the array, so apart from byte 0 and the transmit field the request
			// is all zeros.
			byte[] buffer = new byte[NTP_PACKET_SIZE];
			// Create the packet with the corresponding data
			DatagramPacket packet =
					new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

			// Set mode & version. Mode == client, version == 3
			buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

			// Current system time and monotonic clock at the time of the request
			long requestTimeMs = System.currentTimeMillis();
			// elapsedRealtime is monotonic, so a wall-clock change during the exchange does not
			// distort the measured delay.
			long requestMillisRef = SystemClock.elapsedRealtime();

			// Transmit time is the current time of day of the device
			writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTimeMs);

			// Send Request
			socket.send(packet);

			// Get response, which will block until data arrives or read timeout occurs.
			// Receive may throw exception if it's not successful
			packet = new DatagramPacket(buffer, buffer.length);
			// The reply is read into the same buffer and overwrites the request, so every
			// timestamp read below comes from the server.
			socket.receive(packet);

			// Monotonic clock at the time of the response
			long responseMillisRef = SystemClock.elapsedRealtime();
			long roundTripDelayMs = responseMillisRef - requestMillisRef;

			// Device wall time at arrival, derived from the request time plus the monotonic delay
			// rather than from a second currentTimeMillis call.
			long responseTimeMs = requestTimeMs + roundTripDelayMs;

			// 1. The originate timestamp is the time of the request on the device
			long originateTimeStamp = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
			// 2. Time when NTP server receives request
			long receiveTimeStamp = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
			// 3. Time stamp at which the NTP server responded
			long transmitTimeStamp = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);

			/*
			The clock offset is the average of the two one-way differences
			*/
			long ntpTimeMs = responseTimeMs + (
					(
							(receiveTimeStamp - originateTimeStamp) +
							(transmitTimeStamp - responseTimeMs)
					) / 2L
			);

			// Example: originate 1000, server receive 1600, server transmit 1610, arrival 1100.
			// The offset is (600 + 510) / 2 = 555, so the NTP time is 1655. The stored round trip
			// is then 100 - 10 = 90 ms.
			mNtpTime = ntpTimeMs;
			// Keep the monotonic clock time of the response
			mNtpTimeReference = responseMillisRef;
			// Round trip delay without the time spent on the server
			mRoundTripTime = roundTripDelayMs - (transmitTimeStamp - receiveTimeStamp);

			result = true;
		} catch (Exception e) {
			listener.onError(e);
		}
		finally {
			// Null when the DatagramSocket constructor threw.
			if(socket != null) {
				socket.close();
			}
		}
		return result;
	}

	/**
	 * @return NTP time of the last request in milliseconds
	 */
	public long getNtpTime() {
		return mNtpTime;
	}

	/**
	 * @return elapsedRealtime value at which the last response arrived
     */
	public long getNtpTimeReference() {
		return mNtpTimeReference;
	}

	/**
	 * @return the round trip time in milliseconds
	 */
	public long getRoundTripTime() {
		return mRoundTripTime;
	}

	/**
	 * Reads an unsigned 32 bit big endian number
	 * from the given offset in the buffer.
	 *
	 * @param buffer
	 * @param offset
	 * @return unsigned 32 bit value read at offset
	 */
	private long read32(byte[] buffer, int offset) {
		// The offset must leave four bytes in the buffer. The callers read from 16 to 47, inside
		// the 48-byte packet.
		byte b0 = buffer[offset];
		byte b1 = buffer[offset + 1];
		byte b2 = buffer[offset + 2];
		byte b3 = buffer[offset + 3];

		// 1. Convert signed bytes to unsigned values
		// 2. Place them by left shift 24, 16, 8 and 0
		long int24 = (long) ((b0 & 0x80) == 0x80 ? ((b0 & 0x7F) + 128) : b0) << 24;
		long int16 = (long) ((b1 & 0x80) == 0x80 ? ((b1 & 0x7F) + 128) : b1) << 16;
		long int8 = (long) ((b2 & 0x80) == 0x80 ? ((b2 & 0x7F) + 128) : b2) << 8;
		long int0 = (b3 & 0x80) == 0x80 ? ((b3 & 0x7F) + 128) : b3;

		// Each branch maps a negative byte to its unsigned value, e.g. 0xF0 (-16) to 0x70 + 128 =
		// 240. The sum therefore lies in 0..2^32-1 and is never negative.
		return  (int24) + (int16) + (int8) + (int0);
	}

	/**
	 * Reads the NTP timestamp at the given offset in the buffer and returns
	 * it as a system time (milliseconds since January 1, 1970).
	 *
	 * @param buffer
	 * @param offset
	 * @return MilliSeconds since January 1, 1970
	 */
	private long readTimeStamp(byte[] buffer, int offset) {
		// Read two 32bit ints
		long seconds = read32(buffer, offset);
		// OFFSET_1900_TO_1970 is 25567 days, or 2208988800 s. A fraction of 0x80000000 gives
		// 2147483648 * 1000 / 2^32 = 500 ms, and fraction * 1000 stays below 2^42, so the long
		// cannot overflow.
		long fraction = read32(buffer, offset + 4);

		/*
		1. Subtract the epoch offset and convert the seconds to milliseconds
		2. Scale the fraction (units of 1/2^32 second) to milliseconds
		*/
		return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
	}

	/**
	 * Writes a system time as an NTP timestamp in the buffer at the
	 * given offset.
	 *
	 * @param buffer
	 * @param offset
	 * @param millis
	 */
	private void writeTimeStamp(byte[] buffer, int offset, long millis) {
		// Example: 1500 ms splits into 1 s and 500 ms. The epoch offset is added after the split
		// so the remainder stays the sub-second part.
		long seconds = millis / 1000L;
		long milliseconds = millis - seconds * 1000L;
		seconds += OFFSET_1900_TO_1970;

		// write seconds
		buffer[offset++] = (byte)(seconds >> 24);
		buffer[offset++] = (byte)(seconds >> 16);
		buffer[offset++] = (byte)(seconds >> 8);
		// The byte casts keep only the low 8 bits of each shift, which yields big-endian order.
		buffer[offset++] = (byte)(seconds >> 0);

		// Convert the milliseconds into a 32 bit binary fraction of a second
		long fraction = milliseconds * 0x100000000L / 1000L;

		// Again write fraction bytes
		buffer[offset++] = (byte)(fraction >> 24);
		// For 500 ms the fraction is 500 * 2^32 / 1000 = 0x80000000, written as 80 00 00 ahead of
		// the random low byte.
		buffer[offset++] = (byte)(fraction >> 16);
		buffer[offset++] = (byte) (fraction >> 8);
		// Low order bits should be random data since the system clock
		// has just a ms precision
		buffer[offset++] = (byte) (255.0 * Math.random());
	}

	/**
	 * Returns at once, and the result arrives only through the listener. On failure onError is
	 * called and onTimeReceived is not.
	 */
	public static void getDate(final TimeZone timeZone, final Listener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				SNTPClient client = new SNTPClient(listener);
				// Five-second receive timeout.
				if (client.requestTime(System.getProperty("ntp.host", "time.google.com"), 5000)) {
					long now = client.getNtpTime();
					// Yields only the two-digit day of the month, e.g. "07". A fresh instance per
					// call means no SimpleDateFormat is shared between threads.
					SimpleDateFormat sdf = new SimpleDateFormat("dd");
					sdf.setTimeZone(timeZone);
					// format(Object) accepts the Long as milliseconds since 1970.
					String date = sdf.format(now);
					listener.onTimeReceived(date);
				}
			}
		}).start();
	}

}
