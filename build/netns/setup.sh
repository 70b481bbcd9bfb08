#!/usr/bin/env bash
# Makes, if they are missing, the project's two network namespaces: the app side (scp-app), where
# every test and run JVM lives, and the pile side (scp-pile), where the charge-pile stand-in
# answers. A veth pair joins them on 10.99.88.0/24 (app .1, pile .2, broadcast .255), so the
# app's local search broadcasts there and never reaches the machine's own network.
# `ip netns exec scp-app` puts /etc/netns/scp-app/hosts in place of /etc/hosts: there the update
# server's name, updates.example, is this machine (the update stand-in, stubs/update), whose key and
# certificate are in /etc/scp-app/updates.example.p12, the trust store of the JVMs there (outside
# /etc/netns/scp-app, whose files ip netns exec binds over those of /etc).
set -euo pipefail
exec 9>/tmp/scp-netns.lock
flock 9
if ! ip netns list | grep -qw scp-app; then
    ip netns add scp-app
    ip netns add scp-pile
    ip link add scp-app0 type veth peer name scp-pile0
    ip link set scp-app0 netns scp-app
    ip link set scp-pile0 netns scp-pile
    ip -n scp-app addr add 10.99.88.1/24 broadcast 10.99.88.255 dev scp-app0
    ip -n scp-pile addr add 10.99.88.2/24 broadcast 10.99.88.255 dev scp-pile0
    for ns in scp-app scp-pile; do
        ip -n $ns link set lo up
        ip -n $ns link set scp-${ns#scp-}0 up
    done
fi
mkdir -p /etc/netns/scp-app
hosts=$(printf '127.0.0.1 localhost\n::1 localhost ip6-localhost ip6-loopback\n127.0.0.1 updates.example\n')
if [ "$(cat /etc/netns/scp-app/hosts 2>/dev/null)" != "$hosts" ]; then
    echo "$hosts" > /etc/netns/scp-app/hosts.new
    mv /etc/netns/scp-app/hosts.new /etc/netns/scp-app/hosts
fi
mkdir -p /etc/scp-app
if [ ! -s /etc/scp-app/updates.example.p12 ]; then
    keytool=$(dirname "$(readlink -f "$(command -v java)")")/keytool
    "$keytool" -genkeypair -alias updates.example -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=updates.example -ext SAN=dns:updates.example -storetype PKCS12 \
        -keystore /etc/scp-app/updates.example.p12.new -storepass changeit 2>/dev/null
    mv /etc/scp-app/updates.example.p12.new /etc/scp-app/updates.example.p12
fi
