/*
 * Stand-in for the switch server (package standin: the stand-in servers), outside code: the backend's
 * handlers of switchsvr's GetSwitch and SetSwitch.
 *   Switches are kept per switch type and key (for the MTGP type the key is the user's uuid) in memory,
 *   as "switches:" + type + ":" + key. A switch never set takes the value the seed's "profiles" entry
 *   of the key's user lists under "switches", else 0.
 *   GetSwitch: the value of every name asked for (of all kept ones when none is named).
 *   SetSwitch: keeps the pairs sent; only for the signed-in user's own uuid (else result 2).
 */
package standin;

import com.google.gson.JsonObject;
import com.tencent.protocol.switchsvr.GetSwitchReq;
import com.tencent.protocol.switchsvr.GetSwitchRsp;
import com.tencent.protocol.switchsvr.SetSwitchReq;
import com.tencent.protocol.switchsvr.SetSwitchRsp;
import com.tencent.protocol.switchsvr.SwitchPair;
import com.tencent.protocol.switchsvr.error_code_types;
import com.tencent.protocol.switchsvr.switchsvr_cmd_types;
import com.tencent.protocol.switchsvr.switchsvr_subcmd_types;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

final class SettingHandlers {

	private SettingHandlers() {
	}

	static void register(final BackendServer server) {
		final int cmd = switchsvr_cmd_types.CMD_SWITCHSVR.getValue();

		server.handle(cmd, switchsvr_subcmd_types.SUBCMD_GET_SWITCH.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetSwitchReq req = call.parse(GetSwitchReq.class);
				String key = req.switch_key == null ? "" : req.switch_key.utf8();
				Map<String, Integer> kept = switchesOf(server, req.switch_type, key);
				List<SwitchPair> pairs = new ArrayList<SwitchPair>();
				if (req.switch_name_list == null || req.switch_name_list.isEmpty()) {
					for (Map.Entry<String, Integer> e : kept.entrySet()) {
						pairs.add(new SwitchPair(ByteString.encodeUtf8(e.getKey()), e.getValue()));
					}
				} else {
					for (ByteString name : req.switch_name_list) {
						pairs.add(new SwitchPair(name, valueOf(server, kept, key, name.utf8())));
					}
				}
				return new GetSwitchRsp.Builder().result(error_code_types.RESULT_OK.getValue()).switch_pair_list(pairs)
						.build().toByteArray();
			}
		});

		server.handle(cmd, switchsvr_subcmd_types.SUBCMD_SET_SWITCH.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				SetSwitchReq req = call.parse(SetSwitchReq.class);
				String key = req.switch_key == null ? "" : req.switch_key.utf8();
				String[] account = ProfileHandlers.accountOf(server, key);
				if (account == null || Long.parseLong(account[0]) != call.uin || req.switch_pair_list == null) {
					return new SetSwitchRsp.Builder().result(error_code_types.RESULT_PARAMETER_ERROR.getValue()).build().toByteArray();
				}
				Map<String, Integer> kept = switchesOf(server, req.switch_type, key);
				for (SwitchPair pair : req.switch_pair_list) {
					if (pair.switch_name != null && pair.switch_value != null) {
						kept.put(pair.switch_name.utf8(), pair.switch_value);
					}
				}
				return new SetSwitchRsp.Builder().result(error_code_types.RESULT_OK.getValue()).build().toByteArray();
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Integer> switchesOf(BackendServer server, Integer type, String key) {
		String name = "switches:" + type + ":" + key;
		synchronized (server.written()) {
			Map<String, Integer> kept = (Map<String, Integer>) server.written().get(name);
			if (kept == null) {
				kept = new ConcurrentHashMap<String, Integer>();
				server.written().put(name, kept);
			}
			return kept;
		}
	}

	private static int valueOf(BackendServer server, Map<String, Integer> kept, String key, String name) {
		Integer value = kept.get(name);
		if (value != null) {
			return value;
		}
		String[] account = ProfileHandlers.accountOf(server, key);
		JsonObject seeded = account == null ? null : ProfileHandlers.seededProfile(server, Long.parseLong(account[0]));
		if (seeded != null && seeded.has("switches") && seeded.getAsJsonObject("switches").has(name)) {
			return seeded.getAsJsonObject("switches").get(name).getAsInt();
		}
		return 0;
	}
}
